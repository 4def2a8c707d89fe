/*
 * The image kind of media store item; its holder type 21 picks the image row in the media lists.
 */
package com.dorlelor.ddup.data.bean;

public class SystemImage extends SystemMedia {

    @Override
    public int getHolderType() {
        return 21;
    }
}
