/*
 * Immutable pair of asset path and answer, created by IdiomGuessImgProvider with paths such as
 * idiom_img/3.png.
 */
package com.valtaza.idiom.lib.model.bean;

/**
 * A picture-guessing level: the picture's asset path and the idiom it stands for.
 */
public class IdiomImg {

    public final String imgPath;
    public final String answer;

    public IdiomImg(String imgPath, String answer) {
        this.imgPath = imgPath;
        this.answer = answer;
    }
}
