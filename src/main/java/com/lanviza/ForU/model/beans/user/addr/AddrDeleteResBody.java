/*
 * Empty response body; it adds nothing to HttpBody except the serialVersionUID.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 删除收货地址</p>
 */
public class AddrDeleteResBody extends HttpBody {

    private static final long serialVersionUID = 1L;
}
