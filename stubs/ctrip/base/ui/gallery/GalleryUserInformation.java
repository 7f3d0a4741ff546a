// Stand-in for the app's ctrip.base.ui.gallery.GalleryUserInformation (not available here): the
// user shown with a gallery picture: avatar, badge, name, a caption with its colours, and the
// praise count and state.
package ctrip.base.ui.gallery;

import java.io.Serializable;

public class GalleryUserInformation implements Serializable {
    private String avatarUrl = "";
    private String vFlagUrl = "";
    private String name = "";
    private String content = "";
    private String contentColor = "";
    private String contentBgColor = "";
    private String priseCount = "";
    /** 1 when the user praised the picture */
    private int praise;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setVFlagUrl(String vFlagUrl) {
        this.vFlagUrl = vFlagUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentBgColor(String contentBgColor) {
        this.contentBgColor = contentBgColor;
    }

    public String getPriseCount() {
        return priseCount;
    }

    public void setPriseCount(String priseCount) {
        this.priseCount = priseCount;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
