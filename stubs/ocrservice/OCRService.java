package ocrservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the remote OCR service that OCRManager posts to. It listens on 127.0.0.1, checks
 * app_id, sign and the arguments as the service would, and hands the image to Debian's
 * tesseract-ocr, answering from the text lines it finds.
 * Usage: OCRService [PORT [APP_ID APP_KEY]]; else the settings ocrservice.port (8080),
 * bgnTencentOCR.appId and bgnTencentOCR.appKey.
 */
public class OCRService {
    private static final List<String> CARDS = Arrays.asList("bcocr", "bizlicenseocr", "creditcardocr", "driverlicenseocr");
    private static final List<String> ID_FIELDS = Arrays.asList("name", "sex", "nation", "birth", "address", "id",
            "authority", "valid_date");

    private final String appId;
    private final String appKey;

    OCRService(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("ocrservice.port", "8080"));
        OCRService service = new OCRService(args.length > 2 ? args[1] : System.getProperty("bgnTencentOCR.appId"),
                args.length > 2 ? args[2] : System.getProperty("bgnTencentOCR.appKey"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fcgi-bin/ocr/", service::handle);
        server.start();
        System.out.println("OCR service stand-in on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) {
        JSONObject reply = new JSONObject();
        try {
            String path = exchange.getRequestURI().getPath();
            String kind = path.substring(path.lastIndexOf("_") + 1);
            Map<String, String> params = new TreeMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "utf-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "");
            }
            String error = check(kind, params);
            if (error != null) {
                reply.put("ret", 1).put("msg", error);
            } else {
                reply.put("ret", 0).put("msg", "ok").put("data", recognize(kind, image(params)));
            }
        } catch (Exception e) {
            try {
                reply.put("ret", 2).put("msg", "recognition failed: " + e.getMessage());
            } catch (Exception ignored) {
            }
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            out.write(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Why the request is refused, or null. */
    private String check(String kind, Map<String, String> params) throws Exception {
        if (!CARDS.contains(kind) && !Arrays.asList("plateocr", "handwritingocr", "generalocr", "idcardocr").contains(kind))
            return "unknown recognizer " + kind;
        if (!String.valueOf(appId).equals(params.get("app_id")))
            return "app_id " + params.get("app_id") + " is not this service's";
        // Besides sign, the real service requires time_stamp and nonce_str and refuses a stale
        // time_stamp; this stub checks neither, so a request without them still passes.
        if (!sign(params).equals(params.get("sign")))
            return "sign is wrong";
        if (!params.containsKey("image") && !params.containsKey("image_url"))
            return "image or image_url is missing";
        String type = kind.equals("driverlicenseocr") ? "type" : kind.equals("idcardocr") ? "card_type" : null;
        if (type != null && !"0".equals(params.get(type)) && !"1".equals(params.get(type)))
            return type + " must be 0 or 1";
        return null;
    }

    /** The sorted parameters but sign, with URL-encoded values, then app_key: upper-case MD5. */
    private String sign(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sign"))
                text.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "utf-8")).append('&');
        }
        text.append("app_key=").append(URLEncoder.encode(String.valueOf(appKey), "utf-8"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    private static byte[] image(Map<String, String> params) throws Exception {
        if (params.containsKey("image"))
            return Base64.getDecoder().decode(params.get("image"));
        try (InputStream in = new URL(params.get("image_url")).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Runs tesseract on the image and builds the reply's data from its text lines. */
    private static JSONObject recognize(String kind, byte[] image) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "tsv").start();
            String tsv = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String errors = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0)
                throw new IllegalStateException("tesseract: " + errors.trim());
            JSONArray items = lines(tsv, CARDS.contains(kind) || kind.equals("idcardocr"));
            JSONObject data = new JSONObject();
            // card_type is only validated in check: the real service reads the card's front (0) or
            // back (1), while here every listed field found on the image is returned, whatever the
            // type.
            if (kind.equals("idcardocr")) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (ID_FIELDS.contains(item.optString("item")))
                        data.put(item.getString("item"), item.getString("itemstring"));
                }
                return data;
            }
            return data.put("angle", 0).put("item_list", items);
        } finally {
            file.delete();
        }
    }

    /**
     * One item a text line: its text, box and characters (each with its word's confidence). With
     * labels, a line "label: value" gives item = label and itemstring = value.
     */
    private static JSONArray lines(String tsv, boolean labels) throws Exception {
        JSONArray items = new JSONArray();
        JSONObject line = null;
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("[45]"))
                continue;
            if (cols[0].equals("4")) {
                line = new JSONObject().put("itemstring", "").put("itemcoord", new JSONArray().put(new JSONObject()
                        .put("x", Integer.parseInt(cols[6])).put("y", Integer.parseInt(cols[7]))
                        .put("width", Integer.parseInt(cols[8])).put("height", Integer.parseInt(cols[9]))))
                        .put("words", new JSONArray());
                items.put(line);
            } else if (line != null && !cols[11].trim().isEmpty()) {
                String text = line.getString("itemstring");
                line.put("itemstring", text.isEmpty() ? cols[11] : text + " " + cols[11]);
                for (int i = 0; i < cols[11].length(); i++) {
                    line.getJSONArray("words").put(new JSONObject().put("character", cols[11].substring(i, i + 1))
                            .put("confidence", Double.parseDouble(cols[10]) / 100));
                }
            }
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            int colon = item.getString("itemstring").indexOf(':');
            if (labels && colon > 0) {
                item.put("item", item.getString("itemstring").substring(0, colon).trim());
                item.put("itemstring", item.getString("itemstring").substring(colon + 1).trim());
            }
        }
        return items;
    }
}
