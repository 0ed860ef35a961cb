/*
 * Empty response body that declares no fields of its own beyond HttpBody.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 添加到关注列表</p>
 */
public class FolwAddResBody extends HttpBody {

    private static final long serialVersionUID = 1L;
}
