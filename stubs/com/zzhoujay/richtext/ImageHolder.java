// Stand-in for outside code no registry serves: one image of a rich text. Only the type is named
// by the app (its placeholder getter ignores it), so it carries nothing.
package com.zzhoujay.richtext;

public class ImageHolder {
}
