package com.taldalor.ai.tentent.model;

/**
 * One recognized character of an item, with the service's confidence in it.
 */
public class ItemWords {
    private String character;
    private double confidence;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }
}
