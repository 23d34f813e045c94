package com.uzmap.pkg;

import com.taldalor.ai.tentent.TencentOCR;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * The script host's part, as an example: builds the module, calls jsmethod_METHOD with the image
 * (a file, sent as base64, or an http(s) URL) and key=value arguments, and prints what the
 * callback receives. Usage: HostExample METHOD IMAGE [key=value ...]
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        JSONObject arguments = new JSONObject();
        arguments.put("image", args[1].matches("(?i)https?://.*") ? args[1]
                : Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(args[1]))));
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            arguments.put(pair[0], pair[1]);
        }
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(1);
        UZModuleContext context = new UZModuleContext(arguments,
                (ret, err) -> answers.add(err == null ? ret.toString() : ret + " " + err));
        TencentOCR module = new TencentOCR(new UZWebView());
        TencentOCR.class.getMethod("jsmethod_" + args[0], UZModuleContext.class).invoke(module, context);
        System.out.println(answers.take());
    }
}
