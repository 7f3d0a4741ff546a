// Stand-in for the app's ImagePickerCallback (not available here): the pictures the user took or
// picked. The module imports it under ctrip.business.pic.picupload and
// ctrip.base.logical.picupload; this is the one copy.
package ctrip.business.pic.picupload;

import java.util.ArrayList;

public interface ImagePickerCallback {
    void onPickSuccess(ArrayList<ImagePicker.ImageInfo> images);

    void onPickCancel();
}
