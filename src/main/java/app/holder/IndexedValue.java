/*
 * Pairs a value of any type with an int index, both replaceable through setters; the one-argument
 * constructor leaves the value null until setValue is called.
 */
package app.holder;

/**
 * 带索引的值
 */
public class IndexedValue<T> {

    /**
     * Holds only the int constants 0 and 1.
     */
    public @interface Mode{

        int FIRST = 0;
        int SECOND = 1;
    }

    private T value;


    public T getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int index;

    public IndexedValue( int index) {

        this.index = index;
    }

    public IndexedValue( int index,T value) {

        this.value = value;
        this.index = index;
    }

}
