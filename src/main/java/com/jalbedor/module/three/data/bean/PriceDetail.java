package com.jalbedor.module.three.data.bean;

/**
 * One entry of PriceResult's Detail list. No code reads its fields, so none are mapped.
 */
public class PriceDetail {
}
