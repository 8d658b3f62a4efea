package com.evtaren.app.lynx;

public class UrlPreProcessor {
	/**
	 * Attempt to fixup URLs please.
	 * 
	 * @return a corrected url. Returns the original value if null or blank.
	 */

	public static String process(String in){
        if(in != null && 0 != in.trim().length()){
            // Checked before any prefix is added, because the prefixes contain dots themselves.
            boolean hasDot = in.contains(".");
            StringBuilder out;
            if(in.startsWith("www.") || in.startsWith("m.")){
                out = new StringBuilder("http://"+in);
            } else if(!in.startsWith("http://") && !in.startsWith("https://") && !in.startsWith("ftp://")){
                // A host with two or more dots already names a subdomain or is an IP address, so
                // it gets no www prefix.
                String host = in.split("[/:?#]", 2)[0];
                out = new StringBuilder(host.indexOf('.') != host.lastIndexOf('.') ? "http://"+in : "http://www."+in);
            } else {
                out = new StringBuilder(in);
            }

            if(!hasDot) {
                out.append(".com");
            }
            return out.toString();
        } else {
            return in;
        }
    }

}
