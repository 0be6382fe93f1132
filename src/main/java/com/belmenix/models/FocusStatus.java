/*
 * Names four focus states, declared in order from first to fourth.
 */
package com.belmenix.models;

public enum FocusStatus {
    first,
    second,
    third,
    fourth
}
