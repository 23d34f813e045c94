/*
 * Types ResultModel's data as an angle plus an item_list array, one reply type for every
 * recognizer whose data has that shape.
 */
package com.taldalor.ai.tentent.model.general;

import com.taldalor.ai.tentent.model.ItemList;
import com.taldalor.ai.tentent.model.ResultModel;

/**
 * The service's reply for every recognizer that answers with an item_list.
 */
public class GeneralModel extends ResultModel<GeneralModel.Data> {
    public static class Data {
        private double angle;
        private ItemList[] item_list;

        public double getAngle() {
            return angle;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }

        /**
         * Returns the array itself, so writes through it change this object, and it is null until
         * set.
         */
        public ItemList[] getItem_list() {
            return item_list;
        }

        public void setItem_list(ItemList[] item_list) {
            this.item_list = item_list;
        }
    }
}
