// Stand-in for outside code no registry serves: the maker's video tool's result handler. Each
// callback does nothing unless the caller overrides it.
package com.xyk.ffmpeglib;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }
}
