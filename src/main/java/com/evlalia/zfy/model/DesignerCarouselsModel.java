/*
 * Holds carousel images and designer boxes; each Carousel wraps an image URL and each DesignerBox
 * a designer id and header path.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DesignerCarouselsModel implements Serializable {
    private List<Carousel> carousels;
    /**
     * Declared as ArrayList rather than List, unlike carousels, so getDesignerBoxes hands callers
     * the concrete type.
     */
    private ArrayList<DesignerBox> designerBoxes;

    public List<Carousel> getCarousels() {
        return carousels;
    }

    public ArrayList<DesignerBox> getDesignerBoxes() {
        return designerBoxes;
    }

    public static class Carousel implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class DesignerBox implements Serializable {
        private String designerId;
        private String headerPath;

        public String getDesignerId() {
            return designerId;
        }

        public String getHeaderPath() {
            return headerPath;
        }
    }
}
