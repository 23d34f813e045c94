/*
 * Checks JsonUtil's conversions between JSON text and the OCR model beans: into a bean tree, into
 * a map of beans by key and into a list of beans, and back to text; empty or null input gives null
 * or an empty string.
 */
package com.taldalor.ai.tentent.util;

import com.taldalor.ai.tentent.model.ItemCoord;
import com.taldalor.ai.tentent.model.ItemList;
import com.taldalor.ai.tentent.model.general.GeneralModel;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JsonUtilTest {
    @Test
    public void convertsBeansMapsAndLists() throws Exception {
        // 'extra' has no field in the model and is expected to be skipped.
        GeneralModel model = (GeneralModel) JsonUtil.toObject("{\"ret\":0,\"msg\":\"ok\",\"extra\":1,"
                + "\"data\":{\"angle\":2.5,\"item_list\":[{\"itemstring\":\"Ada\",\"itemcoord\":[{\"x\":7}]}]}}",
                GeneralModel.class);
        assertEquals(2.5, model.getData().getAngle(), 0);
        assertEquals(7, model.getData().getItem_list()[0].getItemcoord()[0].getX());
        // null fields are left out
        assertEquals("{\"itemstring\":\"Ada\",\"itemcoord\":[{\"x\":7,\"y\":0,\"width\":0,\"height\":0}]}",
                JsonUtil.toJson(model.getData().getItem_list()[0]));

        // Each value of the raw map is expected to be built as an ItemCoord.
        Map map = JsonUtil.toMap("{\"a\":{\"x\":1},\"b\":{\"y\":2}}", ItemCoord.class);
        assertEquals(2, ((ItemCoord) map.get("b")).getY());
        List list = JsonUtil.toList("[{\"item\":\"n\"},{\"item\":\"m\"}]", ItemList.class);
        assertEquals("m", ((ItemList) list.get(1)).getItem());
    }

    @Test
    public void emptyTextAndNullAreAbsent() throws Exception {
        // null becomes empty text, not 'null'.
        assertEquals("", JsonUtil.toJson(null));
        assertNull(JsonUtil.toObject("", GeneralModel.class));
        assertNull(JsonUtil.toMap(null, ItemCoord.class));
        assertNull(JsonUtil.toList("", ItemList.class));
    }
}
