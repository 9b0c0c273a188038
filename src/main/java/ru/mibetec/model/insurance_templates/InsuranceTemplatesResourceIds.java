/*
 * Holds a single static, non-final int resource id.
 */
package ru.mibetec.model.insurance_templates;

public abstract class InsuranceTemplatesResourceIds {

    public static int id = 2131886085;
}
