package f5;

import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.concurrent.Callable;

/**
 * The fill-in round of that id, or null.
 */
public class IdiomPjNextRequest implements Callable<IdiomPj> {

    private final int id;

    public IdiomPjNextRequest(int id) {
        this.id = id;
    }

    @Override
    public IdiomPj call() {
        return IdiomDbHelper.getIdiomPj(id);
    }
}
