/*
 * Response entity carrying only the new purchase's id as a string.
 */
package com.mirilin.chu.marker.model;

import com.mirilin.chu.common.entitys.BaseEntity;

/**
 * The purchase that materialOrder/add made; its id is what materialOrder/pay pays.
 */
public class MaterialOrderResult extends BaseEntity {

    public String id;
}
