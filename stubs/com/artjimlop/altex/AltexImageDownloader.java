/*
 * Stand-in for the AltexImageDownloader library, which no registry reachable here serves. It holds
 * only the member the app calls and hands the real download to Android's DownloadManager.
 */
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AltexImageDownloader {

    /** Downloads imageUrl into Pictures/name/, under the URL's own file name. */
    public static void writeToDisk(Context context, String imageUrl, String name) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                name + "/" + uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
