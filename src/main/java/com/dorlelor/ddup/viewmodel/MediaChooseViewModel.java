/*
 * Holds the state of a media picker: all media grouped by album id, the album being shown and its
 * media list, the selected items, the media type and a selection limit that defaults to 9.
 * setCurrentAlbum switches the shown list to the map's entry for one album.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.ddup.data.bean.SystemMedia;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MediaChooseViewModel extends ViewModel {

    public final RxLiveData<List<SystemMedia>> mediaListData = new RxLiveData<>();

    public final RxLiveData<List<SystemMedia>> selectedListData = new RxLiveData<>();

    public final RxLiveData<String> currentAlbumData = new RxLiveData<>();

    public final RxLiveData<Map<String, List<SystemMedia>>> mediaMapData = new RxLiveData<>();

    public int mediaType;

    public int maxSize = 9;

    {
        // Runs before any constructor and seeds an empty list, an empty selection, an empty album
        // id and an empty map.
        mediaListData.postData(Collections.emptyList());
        selectedListData.postData(Collections.emptyList());
        currentAlbumData.postData("");
        mediaMapData.postData(Collections.emptyMap());
    }

    public RxLiveData<List<SystemMedia>> getMediaListData() {
        return mediaListData;
    }

    public RxLiveData<List<SystemMedia>> getSelectedListData() {
        return selectedListData;
    }

    public RxLiveData<String> getCurrentAlbumData() {
        return currentAlbumData;
    }

    /**
     * Posts the album id, then the map's list for that id. The map must already be set, and an id
     * with no entry posts null as the list.
     */
    public void setCurrentAlbum(String albumId) {
        currentAlbumData.postData(albumId);
        List<SystemMedia> systemMediaList = mediaMapData.getValue().get(albumId);
        mediaListData.postData(systemMediaList);
    }

    public String getAlbumDisplayName(String albumId) {
        return SystemMedia.getAlbumDisplayName(albumId, mediaType);
    }

    public RxLiveData<Map<String, List<SystemMedia>>> getMediaMapData() {
        return mediaMapData;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
