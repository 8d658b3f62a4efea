package com.evtaren.app.commons;

import android.os.AsyncTask;

/** An AsyncTask whose subclasses may override doInBackground and onPostExecute as public. */
@SuppressWarnings("deprecation")
public abstract class AbstractAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
