/*
 * Immutable holder for one label's styling and text: all three values are fixed at construction
 * and only read back through the getters.
 */
package com.example.barrel_sake.bean;

/**
 * A goods label: its text colour, background colour (both "#RRGGBB") and text.
 */
public class LabelModel {
    private final String color;
    private final String background;
    private final String text;

    /**
     * The colours are stored as given, without parsing, and nothing here checks their format.
     */
    public LabelModel(String color, String background, String text) {
        this.color = color;
        this.background = background;
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public String getBackground() {
        return background;
    }

    public String getText() {
        return text;
    }
}
