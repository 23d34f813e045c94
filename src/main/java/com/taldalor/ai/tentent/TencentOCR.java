/*
 * Exposes OCR calls to the app's script layer as a UZModule: each jsmethod_ entry reads an "image"
 * argument (plus a type flag for licences and ID cards), checks it, then runs the matching
 * OCRManager request on a new background thread. The returned model is turned into plain JSON and
 * handed back through the shared success and error helpers. All calls share one OCRManager, built
 * once in the constructor from the module's feature config. Results go back through the
 * UZModuleContext from the worker thread, not the calling thread. None of the entry methods block
 * the caller.
 */
package com.taldalor.ai.tentent;

import com.taldalor.ai.tentent.model.ItemCoord;
import com.taldalor.ai.tentent.model.ItemList;
import com.taldalor.ai.tentent.model.ItemWords;
import com.taldalor.ai.tentent.model.general.GeneralModel;
import com.taldalor.ai.tentent.model.idcard.IDCardModel;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public jsmethod_ follows the same three outcomes: a rejected argument is reported at once
 * with code -1; a null model or a JSONException is reported as code -1 from the worker thread; a
 * non-zero service ret is passed through unchanged together with the service's own msg.
 */
public class TencentOCR extends UZModule {
    /**
     * One instance serves every request, including several that run at once on separate threads.
     * Whatever state it keeps is shared across them.
     */
    private final OCRManager ocrManager;

    /**
     * Credentials are read once here, so any change to the feature config only takes effect for a
     * module created afterwards.
     */
    public TencentOCR(UZWebView webView) {
        super(webView);
        // Both keys come from the same "bgnTencentOCR" feature block. They go to OCRManager
        // without any check for presence or emptiness here.
        String appId = getFeatureValue("bgnTencentOCR", "appId");
        String appKey = getFeatureValue("bgnTencentOCR", "appKey");
        this.ocrManager = new OCRManager(appId, appKey);
    }

    /**
     * Returns "angle" alongside "item_list". The other item-list methods in this class return only
     * "item_list".
     */
    public void jsmethod_bc(final UZModuleContext moduleContext) {
        String image = moduleContext.optString("image");
        // Null and the empty string are both rejected before any thread starts. Any other string,
        // including whitespace, is passed through to OCRManager unchanged.
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        // The recognition call runs on a new thread so the calling thread returns immediately.
        // Each invocation creates its own thread and there is no pooling or limit, so ten quick
        // calls mean ten concurrent requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns null when the request cannot yield a model. Otherwise the model carries
                // the service's ret code and msg.
                GeneralModel model = ocrManager.bc(moduleContext.getContext(), image);
                // The null check must come before any getRet call, because getRet is invoked on
                // the model itself.
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        // Each ItemList becomes one JSON object. Array order is kept, so the
                        // script sees items in the order the model holds them.
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            // "item" and "itemstring" are copied as the getters return them, with
                            // no trimming or renaming.
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            // A box with x=10, y=20, width=100, height=30 becomes
                            // {"x":10,"y":20,"width":100,"height":30} in this array.
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            // Each recognised character becomes a {"character","confidence"} pair,
                            // keeping the order of getWords.
                            JSONArray wordsJSON = new JSONArray();
                            ItemWords[] words = itemList.getWords();
                            for (ItemWords word : words) {
                                JSONObject wordObj = new JSONObject();
                                wordObj.put("character", word.getCharacter());
                                wordObj.put("confidence", word.getConfidence());
                                wordsJSON.put(wordObj);
                            }
                            // The coordinate and word arrays are attached after both loops have
                            // finished, so a JSONException in either loop abandons the whole item.
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListObj.put("words", wordsJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        // "angle" is taken from the same data object as the item list, so the two
                        // always come from one model.
                        dataJSON.put("angle", model.getData().getAngle());
                        dataJSON.put("item_list", itemListJSON);
                        // One success callback is sent per request, carrying only the assembled
                        // data. The status wrapper is added by success.
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 手写字识别
    public void jsmethod_handwriting(final UZModuleContext moduleContext) {
        // Uses the same validation, threading and ret handling as jsmethod_bc, but with a
        // different OCRManager call.
        String image = moduleContext.optString("image");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The model type matches bc, so the conversion below uses the same field names.
                GeneralModel model = ocrManager.handwriting(moduleContext.getContext(), image);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            JSONArray wordsJSON = new JSONArray();
                            ItemWords[] words = itemList.getWords();
                            for (ItemWords word : words) {
                                JSONObject wordObj = new JSONObject();
                                wordObj.put("character", word.getCharacter());
                                wordObj.put("confidence", word.getConfidence());
                                wordsJSON.put(wordObj);
                            }
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListObj.put("words", wordsJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        // Only "item_list" is placed in the payload here. No "angle" is copied,
                        // even though the same data type is used.
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 印刷体识别
    public void jsmethod_general(final UZModuleContext moduleContext) {
        // Uses the same validation and flow as jsmethod_handwriting, and the output shape is
        // identical: items with coordinates and words.
        String image = moduleContext.optString("image");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the OCRManager method differs from jsmethod_handwriting.
                GeneralModel model = ocrManager.general(moduleContext.getContext(), image);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            JSONArray wordsJSON = new JSONArray();
                            ItemWords[] words = itemList.getWords();
                            for (ItemWords word : words) {
                                JSONObject wordObj = new JSONObject();
                                wordObj.put("character", word.getCharacter());
                                wordObj.put("confidence", word.getConfidence());
                                wordsJSON.put(wordObj);
                            }
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListObj.put("words", wordsJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 车牌号识别
    public void jsmethod_plate(final UZModuleContext moduleContext) {
        // Builds items with coordinates only. Per-character words are not copied, so the script
        // gets "item", "itemstring" and "itemcoord" per entry.
        String image = moduleContext.optString("image");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns the same GeneralModel type, so a ret or null result is handled exactly
                // as in the other methods.
                GeneralModel model = ocrManager.plate(moduleContext.getContext(), image);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            // The absence of a "words" key is what distinguishes this output from
                            // general and handwriting.
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 营业执照识别
    public void jsmethod_bizlicense(final UZModuleContext moduleContext) {
        // Produces the same output shape as jsmethod_plate: items with text and coordinates but no
        // words.
        String image = moduleContext.optString("image");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own request, and nothing is cached between calls.
                GeneralModel model = ocrManager.bizlicense(moduleContext.getContext(), image);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 银行卡识别
    public void jsmethod_creditcard(final UZModuleContext moduleContext) {
        // Produces the same output shape as jsmethod_plate and jsmethod_bizlicense.
        String image = moduleContext.optString("image");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The image string is forwarded unchanged, as in every other method.
                GeneralModel model = ocrManager.creditcard(moduleContext.getContext(), image);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 驾驶证识别
    public void jsmethod_driverlicense(final UZModuleContext moduleContext) {
        // Takes an extra "type" flag that is forwarded to OCRManager. The output shape matches
        // jsmethod_plate.
        String image = moduleContext.optString("image");
        // Declared final so the anonymous Runnable below can read it.
        final int type = moduleContext.optInt("type");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        // Only 0 and 1 pass. Any other value, such as 2 or -1, is rejected with code -1 before a
        // thread is started. The image check runs first, so a missing image is reported ahead of a
        // bad type.
        if (type != 0 && type != 1) {
            error(-1, "type参数错误", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike the other item-list calls, this one also receives the validated type.
                GeneralModel model = ocrManager.driverlicense(moduleContext.getContext(), image, type);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        ItemList[] itemLists = model.getData().getItem_list();
                        JSONArray itemListJSON = new JSONArray();
                        for (ItemList itemList : itemLists) {
                            JSONObject itemListObj = new JSONObject();
                            itemListObj.put("item", itemList.getItem());
                            itemListObj.put("itemstring", itemList.getItemstring());
                            JSONArray itemcoordJSON = new JSONArray();
                            ItemCoord[] itemcoords = itemList.getItemcoord();
                            for (ItemCoord itemcoord : itemcoords) {
                                JSONObject itemcoordObj = new JSONObject();
                                itemcoordObj.put("x", itemcoord.getX());
                                itemcoordObj.put("y", itemcoord.getY());
                                itemcoordObj.put("width", itemcoord.getWidth());
                                itemcoordObj.put("height", itemcoord.getHeight());
                                itemcoordJSON.put(itemcoordObj);
                            }
                            itemListObj.put("itemcoord", itemcoordJSON);
                            itemListJSON.put(itemListObj);
                        }
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("item_list", itemListJSON);
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    // 身份证识别
    public void jsmethod_idcard(final UZModuleContext moduleContext) {
        // Returns flat card fields instead of an item list, using a different model type.
        String image = moduleContext.optString("image");
        // Read as an int from the same context as "image". Only 0 and 1 are accepted below.
        final int card_type = moduleContext.optInt("card_type");
        if (image == null || "".equals(image)) {
            error(-1, "image参数不能为空", moduleContext);
            return;
        }
        // As in jsmethod_driverlicense, any other value is rejected with code -1 and no request is
        // made.
        if (card_type != 0 && card_type != 1) {
            error(-1, "card_type参数错误", moduleContext);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The validated card_type is forwarded to the request. The model is an IDCardModel
                // rather than a GeneralModel, but it has the same ret and msg contract.
                IDCardModel model = ocrManager.idcard(moduleContext.getContext(), image, card_type);
                if (model == null) {
                    error(-1, "解析失败", moduleContext);
                } else if (model.getRet() != 0) {
                    error(model.getRet(), model.getMsg(), moduleContext);
                } else {
                    try {
                        // Every field is written whatever card_type was requested, so fields the
                        // model leaves unset still appear under their keys with whatever the
                        // getters return.
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("name", model.getData().getName());
                        dataJSON.put("sex", model.getData().getSex());
                        dataJSON.put("nation", model.getData().getNation());
                        dataJSON.put("birth", model.getData().getBirth());
                        dataJSON.put("address", model.getData().getAddress());
                        dataJSON.put("id", model.getData().getId());
                        // "frontimage" and "backimage" are copied as the model returns them, with
                        // no decoding here.
                        dataJSON.put("frontimage", model.getData().getFrontimage());
                        dataJSON.put("valid_date", model.getData().getValid_date());
                        dataJSON.put("authority", model.getData().getAuthority());
                        dataJSON.put("backimage", model.getData().getBackimage());
                        success(dataJSON, moduleContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        error(-1, "解析失败", moduleContext);
                    }
                }
            }
        }).start();
    }

    /**
     * Wraps the payload as {"status":true,"data":data} and sends it through the context's success
     * callback.
     */
    private void success(Object data, UZModuleContext moduleContext) {
        JSONObject ret = new JSONObject();
        try {
            // If a put fails, the exception is only printed and the callback still fires, possibly
            // with an incomplete wrapper.
            ret.put("status", true);
            ret.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call runs on whatever thread invoked success, which for the jsmethod_ paths is the
        // worker thread.
        moduleContext.success(ret, true);
    }

    /**
     * Sends {"status":false} as the result and {"code":code,"msg":msg} as the error object, the
     * shape scripts receive for both validation and service failures.
     */
    private void error(int code, String msg, UZModuleContext moduleContext) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            // The status flag goes in ret while code and msg go in a separate err object, so
            // scripts read failure details from the error argument, not the result.
            ret.put("status", false);
            err.put("code", code);
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in success, a put failure is only printed and the error callback is still sent.
        moduleContext.error(ret, err, true);
    }
}
