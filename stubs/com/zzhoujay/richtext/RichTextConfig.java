// Stand-in for outside code no registry serves: the settings of one rich text. Only the type is
// named by the app (its placeholder getter ignores it), so it carries nothing.
package com.zzhoujay.richtext;

public class RichTextConfig {
}
