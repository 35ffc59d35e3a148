package com.example.common.util;

/**
 * Declares no members; MultiTypeAdapter hands itself to its holders under this type.
 */
public interface OnHolderChangeListener {
}
