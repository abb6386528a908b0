/*
 * Binder interface carrying two argument-less calls, openLottery and closeLottery, across
 * processes. Stub is the receiving side: an implementation extends it, and onTransact maps each
 * transaction code back to the matching method. Proxy is the sending side: it writes the interface
 * token into a parcel, transacts, and rethrows any exception the remote side reported. asInterface
 * chooses between the local object and a Proxy, and EmptyMinoDor is a no-op implementation with no
 * binder.
 */
package app.minodor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface MinoDorAidl extends IInterface {
    void closeLottery() throws RemoteException;

    void openLottery() throws RemoteException;

    public static abstract class Stub extends android.os.Binder implements MinoDorAidl {
        private static final java.lang.String DESCRIPTOR = "com.torsalio.video.MinoDorAidl";
        /**
         * Sender and receiver must share these codes: open is FIRST_CALL_TRANSACTION + 0 and close
         * is FIRST_CALL_TRANSACTION + 1.
         */
        public static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a same-process binder returns the local implementation, so
         * calls skip parceling; any other binder is wrapped in a new Proxy.
         */
        public static MinoDorAidl asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof MinoDorAidl))) {
                return ((MinoDorAidl) iin);
            }
            return new MinoDorAidl.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the binder framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_close: {
                    // Rejects parcels whose leading token is not DESCRIPTOR, matching
                    // writeInterfaceToken in Proxy.
                    data.enforceInterface(descriptor);
                    this.closeLottery();
                    // Writes the no-exception header that Proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(descriptor);
                    this.openLottery();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements MinoDorAidl {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void closeLottery() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    // If transact returns false and a default implementation is registered, the
                    // call runs on that implementation instead and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().closeLottery();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels come from the pool and are recycled in finally, on success,
                    // early return or exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void openLottery() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().openLottery();
                        return;
                    }
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback, settable at most once through setDefaultImpl.
             */
            public static MinoDorAidl sDefaultImpl;
        }

        public static boolean setDefaultImpl(MinoDorAidl impl) {
            // Any call after a default is set throws, even with null; a null impl before that
            // returns false and leaves the slot empty.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static MinoDorAidl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class EmptyMinoDor implements MinoDorAidl {

        @Override
        public void closeLottery() throws RemoteException {

        }

        @Override
        public void openLottery() throws RemoteException {

        }

        /**
         * Has no backing binder: asBinder returns null, and both calls do nothing.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
