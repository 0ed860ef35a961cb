/*
 * Signs each OSS request with the key pair held in UploadManager.credentials, after joining the
 * request method, MD5, content type, date, OSS headers and resource into one string.
 */
package com.lanviza.ForU.core.upload;

import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.util.OSSToolKit;

class OssTokenGenerator extends TokenGenerator {

	final UploadManager manager;

	OssTokenGenerator(UploadManager manager) {
		this.manager = manager;
	}

	@Override
	public String generateToken(String httpMethod, String md5,
			String type, String date, String ossHeaders, String resource) {
		String content = httpMethod + "\n" + md5 + "\n" + type + "\n" + date
				+ "\n" + ossHeaders + resource;
		// The credentials are read at signing time, so a pair set later by UploadTokenCallback is
		// used.
		return OSSToolKit.generateToken(manager.credentials.first,
				manager.credentials.second, content);
	}
}
