/*
 * Empty response body that declares no fields of its own beyond HttpBody.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 设置默认地址</p>
 */
public class AddrDefaultResBody extends HttpBody {

    private static final long serialVersionUID = 1L;
}
