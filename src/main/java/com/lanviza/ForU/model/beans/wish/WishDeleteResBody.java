/*
 * Adds nothing to HttpBody but its serial version constant.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishDeleteResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
}
