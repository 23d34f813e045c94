/*
 * Calls an OCR web service over HTTP for several document kinds, each method building a signed
 * form post and turning the JSON reply into a model object. Every request carries app_id, a time
 * stamp, a nonce and the image, plus any method-specific field, in a TreeMap, so keys stay sorted.
 * getSign hashes the sorted pairs with the app key appended and adds the result as sign, and
 * getParams copies the map into the post body. A reply other than 200, or one that fails to parse,
 * gives null.
 */
package com.taldalor.ai.tentent;

import android.content.Context;

import com.taldalor.ai.tentent.model.general.GeneralModel;
import com.taldalor.ai.tentent.model.idcard.IDCardModel;
import com.taldalor.ai.tentent.util.JsonUtil;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.request.APICloudHttpClient;
import com.uzmap.pkg.uzkit.request.HttpParams;
import com.uzmap.pkg.uzkit.request.HttpPost;
import com.uzmap.pkg.uzkit.request.HttpResult;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class OCRManager {
    // The service's base address; the setting bgnTencentOCR.url points it at another server.
    private static String base = System.getProperty("bgnTencentOCR.url", "https://api.ai.qq.com");
    /**
     * Each endpoint is built from base once, when the class is first loaded, so the property must
     * be set before that to take effect.
     */
    private static String bc = base + "/fcgi-bin/ocr/ocr_bcocr";
    private static String plate = base + "/fcgi-bin/ocr/ocr_plateocr";
    private static String handwriting = base + "/fcgi-bin/ocr/ocr_handwritingocr";
    private static String general = base + "/fcgi-bin/ocr/ocr_generalocr";
    private static String idcard = base + "/fcgi-bin/ocr/ocr_idcardocr";
    private static String bizlicenseocr = base + "/fcgi-bin/ocr/ocr_bizlicenseocr";
    private static String driverlicense = base + "/fcgi-bin/ocr/ocr_driverlicenseocr";
    private static String creditcard = base + "/fcgi-bin/ocr/ocr_creditcardocr";

    private String appId;
    /**
     * The key is used only inside the signature and is never posted as a parameter.
     */
    private String appKey;

    public OCRManager(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * A new HTTP client is created on every call. Keys are signed in the order app_id, image,
     * nonce_str, time_stamp.
     */
    public GeneralModel bc(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        // time_stamp is in seconds and nonce_str in milliseconds: at 5000 ms they are "5" and
        // "5000". Two calls in the same millisecond send the same nonce.
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        // sign is put only after getSign returns, so it is not part of its own input.
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(bc, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public GeneralModel plate(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        // A value starting with "http" in any case is sent as image_url; anything else goes as
        // image data.
        if (image.toLowerCase().startsWith("http")) {
            paramMap.put("image_url", image);
        } else {
            paramMap.put("image", image);
        }
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(plate, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same request shape and result handling as bc, posted to the handwriting endpoint.
     */
    public GeneralModel handwriting(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(handwriting, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same request shape and result handling as bc, posted to the general endpoint.
     */
    public GeneralModel general(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(general, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public IDCardModel idcard(Context context, String image, int cardType) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        // card_type sorts between app_id and image, so the signed string runs app_id, card_type,
        // image, nonce_str, time_stamp, then app_key.
        paramMap.put("card_type", cardType + "");
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(idcard, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                // Only this method parses into IDCardModel; the others use GeneralModel.
                return (IDCardModel) JsonUtil.toObject(result.data, IDCardModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same request shape and result handling as bc, posted to the business licence endpoint.
     */
    public GeneralModel bizlicense(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(bizlicenseocr, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public GeneralModel driverlicense(Context context, String image, int type) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        // "type" sorts after time_stamp, so it is the last pair before app_key.
        paramMap.put("type", type + "");
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(driverlicense, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same request shape and result handling as bc, posted to the credit card endpoint.
     */
    public GeneralModel creditcard(Context context, String image) {
        Map<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("app_id", appId);
        paramMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        paramMap.put("nonce_str", System.currentTimeMillis() + "");
        paramMap.put("image", image);
        paramMap.put("sign", getSign(appKey, paramMap));
        HttpParams params = getParams(paramMap);
        HttpPost httpPost = new HttpPost(creditcard, params);
        APICloudHttpClient httpClient = APICloudHttpClient.createInstance(context);
        HttpResult result = httpClient.doRequest(httpPost);
        if (result.statusCode == 200) {
            try {
                return (GeneralModel) JsonUtil.toObject(result.data, GeneralModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Pairs are copied in the map's sorted order, so sign sits alphabetically between nonce_str
     * and time_stamp in the posted form.
     */
    private HttpParams getParams(Map<String, String> paramMap) {
        HttpParams params = new HttpParams();
        for (String key : paramMap.keySet()) {
            params.addValue(key, paramMap.get(key));
        }
        return params;
    }

    /**
     * Joins the sorted pairs as key=value with "&", URL-encoding each value as UTF-8 form data, so
     * a space becomes "+" and "/" becomes "%2F". For app_id 1, image abc, 5000 ms and key k the
     * input is "app_id=1&image=abc&nonce_str=5000&time_stamp=5&app_key=k". Its MD5 from
     * UZUtility.toMd5 is returned in upper case. Any exception while building it returns null
     * instead.
     */
    private String getSign(String appkey, Map<String, String> paramMap) {
        try {
            String str = null;
            for (String key : paramMap.keySet()) {
                String value = paramMap.get(key);
                if (str == null) {
                    str = key + "=" + URLEncoder.encode(value, "utf-8");
                } else {
                    str += "&" + key + "=" + URLEncoder.encode(value, "utf-8");
                }
            }
            // app_key is appended after the sorted pairs rather than sorted among them.
            str += "&app_key=" + URLEncoder.encode(appkey, "utf-8");
            return UZUtility.toMd5(str).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }
}
