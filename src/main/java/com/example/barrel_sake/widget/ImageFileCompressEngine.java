/*
 * Adapts Luban compression to PictureSelector's CompressFileEngine. The source URIs go to Luban,
 * which reports each file back on its listener, and each result is passed to call keyed by the
 * source string.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * PictureSelector's compression through Luban: images over 100 KB are compressed, and each source
 * is reported with its compressed file, or with null when compression failed (the original is
 * then used).
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // When call is null, results are dropped.
                if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) call.onCallback(source, null);
            }
        }).launch();
    }
}
