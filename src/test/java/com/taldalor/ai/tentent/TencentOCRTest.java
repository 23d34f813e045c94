/*
 * Drives TencentOCR's jsmethod_ entry points by reflection with the stub UZModuleContext. The
 * requests go to a JDK HttpServer on a free loopback port, which records each request's path and
 * decoded form fields and answers with the status and body the test chose. The service URL, app id
 * and app key are set as system properties before the module is built, because the stub UZModule
 * reads settings from 'module.key' properties. call waits on a one-slot queue for the callback, so
 * a module that answers on another thread is still checked. Static volatile fields carry the
 * chosen reply into the server's handler thread and the recorded request back to the test.
 */
package com.taldalor.ai.tentent;

import com.sun.net.httpserver.HttpServer;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Calls the module as its script host does, against a local fixture that answers as the OCR
 * service does: the reply set by each test, for any of its paths.
 */
public class TencentOCRTest {
    /**
     * One recognised line with a box and one character; the handler turns the single quotes into
     * double quotes before sending.
     */
    private static final String ITEM = "{'item':'name','itemstring':'Ada','itemcoord':[{'x':1,'y':2,'width':3,'height':4}],"
            + "'words':[{'character':'A','confidence':0.9}]}";
    /**
     * A successful reply (ret 0) wrapping ITEM, with angle 1.5 to check that data beside item_list
     * passes through.
     */
    private static final String ITEMS = "{'ret':0,'msg':'ok','data':{'angle':1.5,'item_list':[" + ITEM + "]}}";

    private static HttpServer server;
    private static TencentOCR module;
    /**
     * Volatile because the test thread sets the reply and reads the request while the server's own
     * threads do the reverse.
     */
    private static volatile int status;
    private static volatile String reply;
    private static volatile String path;
    private static volatile Map<String, String> params;

    @BeforeClass
    public static void startFixture() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Overwritten by each request, so assertions see only the latest call.
            path = exchange.getRequestURI().getPath();
            params = new TreeMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                // Limit 2 keeps any '=' inside a value, such as base64 padding, in that value.
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "utf-8"), URLDecoder.decode(kv[1], "utf-8"));
            }
            // Fixtures are written with single quotes, so a reply cannot carry a real single
            // quote.
            byte[] body = reply.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Only scheme, host and port: the tests expect the module to add paths such as
        // /fcgi-bin/ocr/ocr_generalocr.
        System.setProperty("bgnTencentOCR.url", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("bgnTencentOCR.appId", "1001");
        System.setProperty("bgnTencentOCR.appKey", "secret");
        // Built after the properties are set so the module sees them.
        module = new TencentOCR(new UZWebView());
    }

    @AfterClass
    public static void stopFixture() {
        server.stop(0);
    }

    /** Calls jsmethod_name with the arguments; answers [ret, err] as the callback received them. */
    private static JSONObject[] call(String name, String arguments, int replyStatus, String replyBody) throws Exception {
        status = replyStatus;
        reply = replyBody;
        // One slot, since one callback is expected per call.
        BlockingQueue<JSONObject[]> answers = new ArrayBlockingQueue<>(1);
        UZModuleContext context = new UZModuleContext(new JSONObject(arguments),
                (ret, err) -> answers.add(new JSONObject[]{ret, err}));
        // For example name 'bc' invokes jsmethod_bc.
        TencentOCR.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
        // poll gives null after ten seconds with no answer, and the next line then fails the test.
        JSONObject[] answer = answers.poll(10, TimeUnit.SECONDS);
        // ret.status must be true exactly when no error object came with it.
        assertEquals(answer[1] == null, answer[0].getBoolean("status"));
        return answer;
    }

    private static JSONObject item(String name, String arguments) throws Exception {
        // Answers with ITEMS and checks that the module hands back the item, its text and its box,
        // and sent the app id from the properties.
        JSONObject data = call(name, arguments, 200, ITEMS)[0].getJSONObject("data");
        JSONObject item = data.getJSONArray("item_list").getJSONObject(0);
        assertEquals("name", item.getString("item"));
        assertEquals("Ada", item.getString("itemstring"));
        // The box is compared as text, so its key order is part of the check.
        assertEquals("{\"x\":1,\"y\":2,\"width\":3,\"height\":4}", item.getJSONArray("itemcoord").getString(0));
        assertEquals("1001", params.get("app_id"));
        return item;
    }

    private static void assertWords(JSONObject item) throws Exception {
        assertEquals("[{\"character\":\"A\",\"confidence\":0.9}]", item.getJSONArray("words").toString());
    }

    @Test
    public void businessCard() throws Exception {
        // The image text is expected to reach the service unchanged as the 'image' field.
        assertWords(item("bc", "{'image':'aW1n'}"));
        assertEquals("/fcgi-bin/ocr/ocr_bcocr", path);
        assertEquals("aW1n", params.get("image"));
        assertEquals(1.5, call("bc", "{'image':'aW1n'}", 200, ITEMS)[0].getJSONObject("data").getDouble("angle"), 0);
    }

    @Test
    public void handwriting() throws Exception {
        assertWords(item("handwriting", "{'image':'aW1n'}"));
        assertEquals("/fcgi-bin/ocr/ocr_handwritingocr", path);
    }

    @Test
    public void general() throws Exception {
        assertWords(item("general", "{'image':'aW1n'}"));
        assertEquals("/fcgi-bin/ocr/ocr_generalocr", path);
    }

    @Test
    public void plate() throws Exception {
        // For plates, licences and credit cards the test expects no 'words' in the item, though
        // ITEMS has them.
        assertFalse(item("plate", "{'image':'aW1n'}").has("words"));
        assertEquals("/fcgi-bin/ocr/ocr_plateocr", path);
        // An http(s) address goes as image_url instead of image.
        item("plate", "{'image':'https://example.test/car.png'}");
        assertEquals("https://example.test/car.png", params.get("image_url"));
        assertFalse(params.containsKey("image"));
    }

    @Test
    public void businessLicence() throws Exception {
        assertFalse(item("bizlicense", "{'image':'aW1n'}").has("words"));
        assertEquals("/fcgi-bin/ocr/ocr_bizlicenseocr", path);
    }

    @Test
    public void creditCard() throws Exception {
        assertFalse(item("creditcard", "{'image':'aW1n'}").has("words"));
        assertEquals("/fcgi-bin/ocr/ocr_creditcardocr", path);
    }

    @Test
    public void driverLicence() throws Exception {
        assertFalse(item("driverlicense", "{'image':'aW1n','type':1}").has("words"));
        assertEquals("/fcgi-bin/ocr/ocr_driverlicenseocr", path);
        // The int type arrives at the service as the text '1'.
        assertEquals("1", params.get("type"));
    }

    @Test
    public void idCard() throws Exception {
        // The id card reply has flat fields rather than item_list; the test expects them copied
        // through in this order.
        JSONObject data = call("idcard", "{'image':'aW1n','card_type':1}", 200,
                "{'ret':0,'msg':'ok','data':{'name':'Ada','sex':'F','nation':'N','birth':'1815/12/10','address':'London',"
                        + "'id':'42','frontimage':'f','valid_date':'2030','authority':'A','backimage':'b'}}")[0].getJSONObject("data");
        // The expected '\/' is how this JSON library writes '/'.
        assertEquals("{\"name\":\"Ada\",\"sex\":\"F\",\"nation\":\"N\",\"birth\":\"1815\\/12\\/10\",\"address\":\"London\","
                + "\"id\":\"42\",\"frontimage\":\"f\",\"valid_date\":\"2030\",\"authority\":\"A\",\"backimage\":\"b\"}", data.toString());
        assertEquals("/fcgi-bin/ocr/ocr_idcardocr", path);
        assertEquals("1", params.get("card_type"));
    }

    private static void assertError(JSONObject[] answer, int code, String msg) throws Exception {
        assertEquals(code, answer[1].getInt("code"));
        assertEquals(msg, answer[1].getString("msg"));
    }

    @Test
    public void argumentsAreCheckedBeforeAnyRequest() throws Exception {
        for (String name : new String[]{"bc", "handwriting", "general", "plate", "bizlicense", "creditcard",
                "driverlicense", "idcard"}) {
            // Reset so a request from an earlier call cannot hide one from this call.
            path = null;
            // An empty image is refused with code -1 for every recognizer, and no request is made.
            assertError(call(name, "{'image':''}", 200, ITEMS), -1, "image参数不能为空");
            assertNull(path);
        }
        // Only 0 and 1 pass: type 2 and card_type -1 are refused before sending, so path stays
        // null.
        assertError(call("driverlicense", "{'image':'aW1n','type':2}", 200, ITEMS), -1, "type参数错误");
        assertError(call("idcard", "{'image':'aW1n','card_type':-1}", 200, ITEMS), -1, "card_type参数错误");
        assertNull(path);
    }

    @Test
    public void serviceFailuresAreReported() throws Exception {
        // A non-zero ret becomes the error's code, with the service's msg.
        assertError(call("general", "{'image':'aW1n'}", 200, "{'ret':16389,'msg':'bad sign'}"), 16389, "bad sign");
        assertError(call("idcard", "{'image':'aW1n'}", 200, "{'ret':9,'msg':'no card'}"), 9, "no card");
        // A 500 status is reported as a parse failure with code -1 even though the body is valid.
        assertError(call("general", "{'image':'aW1n'}", 500, ITEMS), -1, "解析失败");
        // A body that is not JSON ends the same way.
        assertError(call("idcard", "{'image':'aW1n'}", 200, "not json"), -1, "解析失败");
    }

    @Test
    public void requestIsSignedWithSortedEncodedParametersAndTheAppKeyLast() throws Exception {
        // Space, '/' and '+' check that the signed text uses the encoded values '+', %2F and %2B.
        call("general", "{'image':'a b/c+'}", 200, ITEMS);
        StringBuilder signed = new StringBuilder();
        // params is a TreeMap, so keys come sorted, the order the signature needs.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sign"))
                signed.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "utf-8")).append('&');
        }
        signed.append("app_key=secret");
        // Shows the encoded image sits just before nonce_str in key order.
        assertTrue(signed.toString().contains("image=a+b%2Fc%2B&nonce_str="));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
        // %032X gives 32 upper-case hex digits with leading zeros kept, which the module's sign
        // must match.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), params.get("sign"));
    }
}
