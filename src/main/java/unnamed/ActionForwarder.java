package unnamed;

/** Класс Action forwarder передаёт выбранный трек в getTrackData() владельца
 * @owner - адресат пересылки
 * */
public final class ActionForwarder implements SelectionListener {
    public final TrackViewModel2 owner;
    @Override
    public void onSelect(Track track) { owner.getTrackData().setValue(track); }
    public ActionForwarder(TrackViewModel2 trackViewModel2) {
        this.owner = trackViewModel2;
    }
}
