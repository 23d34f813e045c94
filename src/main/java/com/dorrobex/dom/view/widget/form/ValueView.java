package com.dorrobex.dom.view.widget.form;

/**
 * Marks a view that holds a value, so a class resolved on it takes the class's value attributes.
 */
public interface ValueView {
}
