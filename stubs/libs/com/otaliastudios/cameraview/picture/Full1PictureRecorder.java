// Stand-in for CameraView 2.7.1's Full1PictureRecorder (com.otaliastudios:cameraview, served): the library takes the
// picture with android.hardware.Camera.takePicture, which never answers on this JVM host (no camera device). This one
// hands back a plain JPEG of the picture size at once; the rest of the library is the served one.
package com.otaliastudios.cameraview.picture;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.Camera1Engine;

import java.io.ByteArrayOutputStream;

public class Full1PictureRecorder extends FullPictureRecorder {
    public Full1PictureRecorder(PictureResult.Stub stub, Camera1Engine engine, Camera camera) {
        super(stub, engine);
    }

    @Override
    public void take() {
        dispatchOnShutter(false);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(mResult.size.getWidth(), mResult.size.getHeight(), Bitmap.Config.RGB_565)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        mResult.data = jpeg.toByteArray();
        mResult.format = PictureFormat.JPEG;
        dispatchResult();
    }
}
