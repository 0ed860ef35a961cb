/*
 * Empty response body that declares no fields of its own beyond HttpBody.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 取消关注</p>
 */
public class FolwCancelResBody extends HttpBody {

    private static final long serialVersionUID = 1L;
}
