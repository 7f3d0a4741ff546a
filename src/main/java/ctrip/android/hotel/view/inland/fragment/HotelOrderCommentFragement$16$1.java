/*
 * Merges a new pick into the image list. It keeps the editor's current paths, appends every picked
 * path that is not null and sets the combined list on the editor in one call.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.ImageEditor$EditResult;
import ctrip.business.pic.picupload.ImagePicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class HotelOrderCommentFragement$16$1 implements Runnable {
    final /* synthetic */ ArrayList images;
    final /* synthetic */ HotelOrderCommentFragement$16 callback;

    HotelOrderCommentFragement$16$1(HotelOrderCommentFragement$16 hotelOrderCommentFragement$16, ArrayList arrayList) {
        this.callback = hotelOrderCommentFragement$16;
        this.images = arrayList;
    }

    public void run() {
        // Current paths come first and new picks follow, e.g. one kept and two picked gives three
        // paths in that order.
        List<String> paths = new ArrayList<>();
        paths.addAll(ImageEditor$EditResult.getPathes(this.callback.fragment.imageListEditor.getResults()));
        Iterator it = this.images.iterator();
        while (it.hasNext()) {
            ImagePicker.ImageInfo imageInfo = (ImagePicker.ImageInfo) it.next();
            // Picked items without a path are left out.
            if (imageInfo.imagePath != null) {
                paths.add(imageInfo.imagePath);
            }
        }
        this.callback.fragment.imageListEditor.setBitmaps(paths);
    }
}
