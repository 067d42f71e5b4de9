/*
 * Holds the music, sound and vibration switches in static fields shared across screens, and reads
 * or writes them as three booleans in that fixed order.
 */
package com.mitevik;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Settings
{

    public static boolean musicOn;
    public static boolean soundsOn;
    public static boolean vibrationOn;

    /**
     * Creating an instance resets the shared flags to on.
     */
    public Settings()
    {
        musicOn = true;
        soundsOn = true;
        vibrationOn = true;
    }

    public void load(DataInputStream dis, String rmsName) throws IOException
    {
        musicOn = dis.readBoolean();
        soundsOn = dis.readBoolean();
        vibrationOn = dis.readBoolean();
    }

    public void save(DataOutputStream dos, String rmsName) throws IOException
    {
        dos.writeBoolean(musicOn);
        dos.writeBoolean(soundsOn);
        dos.writeBoolean(vibrationOn);
    }

    public void setDefault(DataOutputStream dos, String rmsName) throws IOException
    {
        // Writes the same three-boolean layout as save, all true, without changing the fields.
        dos.writeBoolean(true);
        dos.writeBoolean(true);
        dos.writeBoolean(true);
    }
}
