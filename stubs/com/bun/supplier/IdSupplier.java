// Stand-in for the device-id SDK's (MSA) id supplier.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
