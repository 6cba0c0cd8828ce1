/*
 * Uploads one local file as a multipart form to the image server and returns the server's reply
 * text; the part's type comes from guessMimeType and the call runs on HttpClient's long-timeout
 * path.
 */
package com.raldelin.peipei.http;

import com.raldelin.peipei.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader {

	public static String upload(String filePath, boolean compress) throws Exception {

		if (StringUtils.isEmpty(filePath)) {
			throw new Exception("文件路径为空");
		}

		File file = new File(filePath);
		if (file == null || !file.exists()) {
			throw new Exception("文件不存在");
		}

		RequestBody body2 = RequestBody.create(MediaType.parse(guessMimeType(filePath)), file);

		MultipartBody body = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("pic", file.getName(), body2)
				.build();

		Request request = new Request.Builder().url("http://images.shop.example/uploadImage").post(body).build();

		Response response = HttpClient.getInstance().executeRequest(request);
		// executeRequest returns null when the call throws an IOException.
		if (response == null) {
			throw new Exception("上传请求失败");
		}

		try {
			// Returned whatever the status code; the body text can be read only once.
			return response.body().string();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public static String guessMimeType(String path) {
		String result;
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		result = fileNameMap.getContentTypeFor(path);
		// Paths the map does not know, such as one with no extension, fall back to a generic
		// binary type.
		if (result == null) {
			result = "application/octet-stream";
		}
		return result;
	}
}
