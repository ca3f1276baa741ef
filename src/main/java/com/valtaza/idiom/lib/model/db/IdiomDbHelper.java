package com.valtaza.idiom.lib.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * The idiom database, built on first use from the tab-separated files under assets/idiom:
 * idioms.txt (idioms), pj.txt (fill-in rounds), err.txt (wrong-character rounds). Raise VERSION
 * when those files change. The sync methods are called off the main thread; page indexes start
 * at 1.
 */
public class IdiomDbHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String IDIOM_ORDER = " ORDER BY first_letter, id";

    private static IdiomDbHelper sHelper;

    private IdiomDbHelper(Context context) {
        super(context, "idiom.db", null, VERSION);
    }

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            sHelper = new IdiomDbHelper(Utils.getApp());
        }
        return sHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE idiom (id INTEGER PRIMARY KEY, word TEXT, pinyin TEXT, explanation TEXT,"
                + " derivation TEXT, first_letter TEXT)");
        db.execSQL("CREATE TABLE idiom_pj (id INTEGER PRIMARY KEY, idioms TEXT, decoys TEXT, grid TEXT)");
        db.execSQL("CREATE TABLE idiom_err (id INTEGER PRIMARY KEY, word TEXT, err_char TEXT, right_char TEXT)");
        for (String[] f : readAsset("idiom/idioms.txt")) {
            // The first letter is the pinyin's first letter without its tone mark.
            String letter = Normalizer.normalize(f[2].substring(0, 1), Normalizer.Form.NFD).substring(0, 1).toUpperCase();
            db.execSQL("INSERT INTO idiom VALUES (?, ?, ?, ?, ?, ?)", new Object[]{f[0], f[1], f[2], f[3], f[4], letter});
        }
        for (String[] f : readAsset("idiom/pj.txt")) {
            db.execSQL("INSERT INTO idiom_pj VALUES (?, ?, ?, ?)", new Object[]{f[0], f[1], f[2], f[3]});
        }
        for (String[] f : readAsset("idiom/err.txt")) {
            db.execSQL("INSERT INTO idiom_err VALUES (?, ?, ?, ?)", new Object[]{f[0], f[1], f[2], f[3]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS idiom");
        db.execSQL("DROP TABLE IF EXISTS idiom_pj");
        db.execSQL("DROP TABLE IF EXISTS idiom_err");
        onCreate(db);
    }

    /**
     * The asset's lines split at tabs, leaving out blank lines and '#' comments.
     */
    private List<String[]> readAsset(String path) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Utils.getApp().getAssets().open(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
        return rows;
    }

    /**
     * Looks the word up off the main thread; the callback gets null when it is not there.
     */
    public static void getByWord(final String word, IRetCallback<Idiom> callback) {
        RxUtil.get(callback, new Callable<Idiom>() {
            @Override
            public Idiom call() {
                return getByWord(word);
            }
        });
    }

    public static Idiom getByWord(String word) {
        List<Idiom> list = queryIdioms("SELECT * FROM idiom WHERE word = ?", word);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Idioms whose word holds the keyword; an empty keyword gives all.
     */
    public static List<Idiom> queryByKeyword(String keyword) {
        return queryIdioms("SELECT * FROM idiom WHERE word LIKE ?" + IDIOM_ORDER, "%" + keyword + "%");
    }

    /**
     * Idioms whose pinyin starts with the letter; an empty letter gives all.
     */
    public static List<Idiom> queryByFirstLetter(String letter) {
        return queryIdioms("SELECT * FROM idiom WHERE ? = '' OR first_letter = ?" + IDIOM_ORDER, letter, letter);
    }

    /**
     * The idioms of those ids, in the order of the ids; unknown ids are left out.
     */
    public static List<Idiom> queryByIds(List<Integer> ids) {
        StringBuilder marks = new StringBuilder();
        String[] args = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            marks.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids.get(i));
        }
        List<Idiom> found = queryIdioms("SELECT * FROM idiom WHERE id IN (" + marks + ")", args);
        List<Idiom> result = new ArrayList<>();
        for (Integer id : ids) {
            for (Idiom idiom : found) {
                if (idiom.getId() == id) {
                    result.add(idiom);
                }
            }
        }
        return result;
    }

    public static List<Idiom> randomIdioms(int count) {
        return queryIdioms("SELECT * FROM idiom ORDER BY RANDOM() LIMIT ?", String.valueOf(count));
    }

    public static IdiomPj getIdiomPj(int id) {
        List<IdiomPj> list = queryPj("SELECT * FROM idiom_pj WHERE id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<IdiomPj> getIdiomPjPage(int pageSize, int pageIndex) {
        return queryPj("SELECT * FROM idiom_pj ORDER BY id LIMIT ? OFFSET ?",
                String.valueOf(pageSize), String.valueOf((pageIndex - 1) * pageSize));
    }

    public static IdiomErr getIdiomErr(int id) {
        List<IdiomErr> list = queryErr("SELECT * FROM idiom_err WHERE id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<IdiomErr> getIdiomErrPage(int pageSize, int pageIndex) {
        return queryErr("SELECT * FROM idiom_err ORDER BY id LIMIT ? OFFSET ?",
                String.valueOf(pageSize), String.valueOf((pageIndex - 1) * pageSize));
    }

    private static List<Idiom> queryIdioms(String sql, String... args) {
        List<Idiom> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Idiom(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return list;
    }

    private static List<IdiomErr> queryErr(String sql, String... args) {
        List<IdiomErr> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new IdiomErr(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return list;
    }

    /**
     * Builds the rounds from their grid text: rows split by '/', '.' an empty cell, a character a
     * shown cell, '_' before a character a blank whose right character joins the candidates.
     */
    private static List<IdiomPj> queryPj(String sql, String... args) {
        List<IdiomPj> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                List<IdiomPjCell> cells = new ArrayList<>();
                List<IdiomPjCell> wordCells = new ArrayList<>();
                String grid = c.getString(3);
                for (int i = 0; i < grid.length(); i++) {
                    char ch = grid.charAt(i);
                    if (ch == '.') {
                        cells.add(new IdiomPjCell(null, false));
                    } else if (ch == '_') {
                        String word = String.valueOf(grid.charAt(++i));
                        cells.add(new IdiomPjCell(word, true));
                        wordCells.add(new IdiomPjCell(word, false));
                    } else if (ch != '/') {
                        cells.add(new IdiomPjCell(String.valueOf(ch), false));
                    }
                }
                String decoys = c.getString(2);
                for (int i = 0; i < decoys.length(); i++) {
                    wordCells.add(new IdiomPjCell(String.valueOf(decoys.charAt(i)), false));
                }
                Collections.shuffle(wordCells);
                list.add(new IdiomPj(c.getInt(0), new ArrayList<>(Arrays.asList(c.getString(1).split(","))),
                        cells, wordCells));
            }
        }
        return list;
    }
}
