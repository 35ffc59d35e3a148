/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.example.common.util;

public interface BaseView {
}
