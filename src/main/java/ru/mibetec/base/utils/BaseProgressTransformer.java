package ru.mibetec.base.utils;

public abstract class BaseProgressTransformer extends DelayedProgressTransformer {

    protected BaseProgressTransformer() {
        super(null, null, null, null);
    }

}
