/*
 * Shares one lazily created SQLiteOpenHelper across all the static queries, and when the database
 * file is first created it loads the three asset files into the idiom, idiom_pj and idiom_err
 * tables. Idiom queries go through idioms(), which maps columns 0 to 4 to Idiom in table order.
 * Round queries go through pjRounds and errRounds, which close the cursor they are given. The
 * callback overloads wrap the synchronous ones in RxUtil.get, and every other method runs on the
 * calling thread.
 */
package com.valtaza.idiom.lib.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * The idiom database, built on first use from the tab-separated files under assets/idiom: idioms.txt (id, word,
 * pinyin, explanation, derivation), pj.txt (fill-in rounds: id, idioms, decoys, grid) and err.txt
 * (wrong-character rounds: id, word as shown, wrong and right character). Page indexes start at 1.
 */
public class IdiomDbHelper extends SQLiteOpenHelper {

    /**
     * Created by the first db() call and kept for the life of the process; db() is synchronized so
     * two threads cannot create two helpers.
     */
    private static IdiomDbHelper sHelper;

    private IdiomDbHelper() {
        // Version 1 with an empty onUpgrade: onCreate runs only when idiom.db does not exist yet,
        // so edits to the asset files are not loaded into an existing database.
        super(Utils.getApp(), "idiom.db", null, 1);
    }

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            sHelper = new IdiomDbHelper();
        }
        // The helper caches the open database, so calling db() for each query does not reopen the
        // file; the first call runs onCreate.
        return sHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // first_letter is computed at load time for the index query; as the sixth column it is
        // never read by idioms().
        db.execSQL("CREATE TABLE idiom (id INTEGER PRIMARY KEY, word TEXT, pinyin TEXT, explanation TEXT,"
                + " derivation TEXT, first_letter TEXT)");
        db.execSQL("CREATE TABLE idiom_pj (id INTEGER PRIMARY KEY, idioms TEXT, decoys TEXT, grid TEXT)");
        db.execSQL("CREATE TABLE idiom_err (id INTEGER PRIMARY KEY, word TEXT, err_char TEXT, right_char TEXT)");
        for (String line : ResourceUtils.readAssets2List("idiom/idioms.txt", "UTF-8")) {
            String[] f = line.split("\t");
            // The first letter is the pinyin's first letter without its tone mark.
            String letter = Normalizer.normalize(f[2], Normalizer.Form.NFD).substring(0, 1).toUpperCase();
            // Each line needs five tab-separated fields and a non-empty pinyin; otherwise indexing
            // or substring throws and creation of the database fails.
            db.execSQL("INSERT INTO idiom VALUES (?, ?, ?, ?, ?, ?)", new Object[]{f[0], f[1], f[2], f[3], f[4], letter});
        }
        for (String table : new String[]{"pj", "err"}) {
            for (String line : ResourceUtils.readAssets2List("idiom/" + table + ".txt", "UTF-8")) {
                // Each line of pj.txt and err.txt must split into the four column values in table
                // order.
                db.execSQL("INSERT INTO idiom_" + table + " VALUES (?, ?, ?, ?)", line.split("\t"));
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads columns 0 to 4 of each row as id, word, pinyin, explanation and derivation, which
     * matches the column order of SELECT * on idiom; try-with-resources closes the cursor even if
     * a read throws.
     */
    private static List<Idiom> idioms(String sql, String... args) {
        List<Idiom> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Idiom(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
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
        List<Idiom> list = idioms("SELECT * FROM idiom WHERE word = ?", word);
        // word is not declared unique, so when duplicates exist the first row SQLite returns wins.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Idioms whose word holds the keyword; an empty keyword gives all.
     */
    public static List<Idiom> queryByKeyword(String keyword) {
        // The keyword goes between % signs without escaping, so a % or _ inside it acts as a
        // wildcard; results are sorted by first letter, then by id.
        return idioms("SELECT * FROM idiom WHERE word LIKE ? ORDER BY first_letter, id", "%" + keyword + "%");
    }

    /**
     * Idioms whose pinyin starts with the letter (tone marks aside); an empty letter gives all.
     */
    public static List<Idiom> queryByFirstLetter(String letter) {
        // SQLite's LIKE ignores case for ASCII letters, so "a" also matches the stored "A".
        return idioms("SELECT * FROM idiom WHERE first_letter LIKE ? ORDER BY first_letter, id", letter + "%");
    }

    /**
     * The idioms of those ids, in the order of the ids; unknown ids are left out.
     */
    public static List<Idiom> queryByIds(List<Integer> ids) {
        List<Idiom> list = new ArrayList<>();
        for (Integer id : ids) {
            // One query per id keeps the caller's order, e.g. ids [7, 2] give idiom 7 and then
            // idiom 2; a repeated id gives that idiom twice.
            list.addAll(idioms("SELECT * FROM idiom WHERE id = ?", String.valueOf(id)));
        }
        return list;
    }

    /**
     * Picks count random idioms off the main thread for a game round.
     */
    public static void randomIdioms(final int count, IRetCallback<List<Idiom>> callback) {
        RxUtil.get(callback, new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return randomIdioms(count);
            }
        });
    }

    public static List<Idiom> randomIdioms(int count) {
        // ORDER BY RANDOM() shuffles the whole table on every call; a table with fewer rows than
        // count returns all of them.
        return idioms("SELECT * FROM idiom ORDER BY RANDOM() LIMIT ?", String.valueOf(count));
    }

    /**
     * Callers pass only the table names written in this class; the id is a bound parameter.
     */
    private static Cursor byId(String table, int id) {
        return db().rawQuery("SELECT * FROM " + table + " WHERE id = ?", new String[]{String.valueOf(id)});
    }

    private static Cursor page(String table, int pageSize, int pageIndex) {
        // Example: pageSize 10 and pageIndex 3 give OFFSET 20, rows 21 to 30 by id; pageIndex must
        // be 1 or more.
        return db().rawQuery("SELECT * FROM " + table + " ORDER BY id LIMIT ? OFFSET ?",
                new String[]{String.valueOf(pageSize), String.valueOf((pageIndex - 1) * pageSize)});
    }

    public static IdiomPj getIdiomPj(int id) {
        List<IdiomPj> list = pjRounds(byId("idiom_pj", id));
        // pjRounds closes the cursor; an id not in the table gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<IdiomPj> getIdiomPjPage(int pageSize, int pageIndex) {
        return pjRounds(page("idiom_pj", pageSize, pageIndex));
    }

    /**
     * Builds the rounds from their grid: rows split by '/', '.' an empty cell, a character a shown cell, '_' before a
     * character a blank whose right character joins the decoys as candidates.
     */
    private static List<IdiomPj> pjRounds(Cursor c) {
        List<IdiomPj> list = new ArrayList<>();
        while (c.moveToNext()) {
            String grid = c.getString(3);
            List<IdiomPjCell> cells = new ArrayList<>();
            List<IdiomPjCell> wordCells = new ArrayList<>();
            for (int i = 0; i < grid.length(); i++) {
                char ch = grid.charAt(i);
                if (ch == '.') {
                    cells.add(new IdiomPjCell(null, false));
                } else if (ch == '_') {
                    // '_' consumes the next character as well: in "_X" the blank's answer is X,
                    // and a matching candidate is added. A '_' at the very end of the grid throws
                    // StringIndexOutOfBoundsException.
                    String word = String.valueOf(grid.charAt(++i));
                    cells.add(new IdiomPjCell(word, true));
                    wordCells.add(new IdiomPjCell(word, false));
                } else if (ch != '/') {
                    cells.add(new IdiomPjCell(String.valueOf(ch), false));
                }
            }
            // Each decoy character adds one candidate, so the candidate count is the number of
            // blanks plus the decoy length.
            for (char ch : c.getString(2).toCharArray()) {
                wordCells.add(new IdiomPjCell(String.valueOf(ch), false));
            }
            // The shuffle runs on every read, so reading the same round twice gives its candidates
            // in a new random order.
            Collections.shuffle(wordCells);
            // Column 1 holds the idioms joined by commas; Arrays.asList gives a fixed-size list,
            // so adding to getIdiomList throws UnsupportedOperationException.
            list.add(new IdiomPj(c.getInt(0), Arrays.asList(c.getString(1).split(",")), cells, wordCells));
        }
        // Closes the cursor that byId or page opened, so callers never have to.
        c.close();
        return list;
    }

    public static IdiomErr getIdiomErr(int id) {
        List<IdiomErr> list = errRounds(byId("idiom_err", id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<IdiomErr> getIdiomErrPage(int pageSize, int pageIndex) {
        return errRounds(page("idiom_err", pageSize, pageIndex));
    }

    private static List<IdiomErr> errRounds(Cursor c) {
        List<IdiomErr> list = new ArrayList<>();
        while (c.moveToNext()) {
            // Columns in table order: id, word, err_char, right_char.
            list.add(new IdiomErr(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        return list;
    }
}
