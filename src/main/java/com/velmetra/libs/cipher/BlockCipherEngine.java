/*
 * Declares a cipher engine that is set up by init with a direction flag and key parameters. Its
 * size queries let callers size output buffers, and two methods write into a caller's array at an
 * offset and return an int.
 */
package com.velmetra.libs.cipher;

import com.velmetra.libs.params.KeyParameters;
import com.velmetra.libs.params.Parameters;

public interface BlockCipherEngine {

    public void init(boolean forEncryption, KeyParameters params);


    public int getUpdateOutputSize(int len );


    public int getOutputSize(int len);

    public Parameters getParameters();


    public int processBytes(
            byte[]      arr,
            int         inOff,
            int         len,
            byte[]      out,
            int         outOff);

    public int processByte(
            byte[]    out,
            int       outOff);

}
