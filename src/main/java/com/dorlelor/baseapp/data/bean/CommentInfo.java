package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;

/**
 * A comment of the older comment API (addComment, commentDetail, commentList); no screen reads its
 * fields.
 */
public class CommentInfo implements Serializable {
}
