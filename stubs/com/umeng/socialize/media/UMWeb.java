// Stand-in for outside code no registry serves: the web page of a Umeng share. No share platform
// is available in this build (ShareAction ends in onError), so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public UMWeb(String url, String title, String description, UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
