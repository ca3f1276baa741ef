/*
 * Pairs an option's fixed position with its character; both are final and set only in the
 * constructor, and anything else comes from SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * One option character of the picture guessing game; id is its position among the options.
 */
public class IdiomImgBean extends SelBean {

    private final int id;
    private final String text;

    public IdiomImgBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
