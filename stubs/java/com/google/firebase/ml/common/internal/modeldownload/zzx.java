// Stand-in for firebase-ml-common's model downloader (not served): the follow-up task the project's files start.
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.tasks.Task;

public interface zzx {
    Task<Void> zzpr();
}
