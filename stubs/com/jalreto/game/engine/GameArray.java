// Stand-in for the engine's object pool: the first total objects are live; one that disables itself goes back to the pool.
package com.jalreto.game.engine;

public abstract class GameArray<T extends Sprite> {
    public T[] array;
    public int total;

    public GameArray(int capacity) {
        array = createArray(capacity);
    }

    public abstract T createObject();

    public abstract T[] createArray(int size);

    public T allocate() {
        if (array[total] == null) {
            array[total] = createObject();
        }
        T o = array[total++];
        o.onReset();
        o.show();
        return o;
    }

    public void onAction() {
        for (int i = 0; i < total; i++) {
            array[i].onAction();
            if (!array[i].enabled) {
                T o = array[i];
                array[i--] = array[--total];
                array[total] = o;
            }
        }
    }

    public void onRender() {
        for (int i = 0; i < total; i++) {
            array[i].onRender();
        }
    }
}
