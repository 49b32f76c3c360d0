package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseMapper implements ResultMapper<TicketMessage, ProfileResponse> {
    public final ContactRepository contactRepository;
    public final StringResolver resources;

    public TicketMessage map(ProfileResponse response) {
        // Only the first contact found is used. An empty result makes get(0) throw
        // IndexOutOfBoundsException.
        Ticket ticket = (Ticket) contactRepository.findContacts(
                Collections.singletonList(response.contactIds)
        ).get(0);

        List<ProfileEntry> entries = response.entries;
        Iterable<ProfileEntry> $this$map$iv = entries;

        // The size is only a starting capacity, because tags add items beyond one per entry.
        ArrayList destination$iv$iv = new ArrayList<>(entries.size());

        String login = SessionManager.INSTANCE.getAuthResponse(false)
                .getUserInfo().getLogin();
        String date = "";
        for (ProfileEntry entry : $this$map$iv) {
            boolean right = kotlin.text.StringsKt.equals(entry.author, login, true);

            String dateTemp = ExtensionsKt.formatDate(entry.date, this.resources);

            // the date is only shown where it differs from the last one shown
            String shownDate;
            if (kotlin.text.StringsKt.equals(date, dateTemp, true)) {
                shownDate = "";
            } else {
                date = dateTemp;
                shownDate = date;
            }

            // Each entry yields one item with its title, then one per tag with no title or date,
            // on the same side. For example, two entries, one with three tags, give five items.
            destination$iv$iv.add(new ProfileItem(right, entry.title, "", entry.kind, shownDate, entry.author));

            if (!entry.tags.isEmpty()) {
                for (String tagName : entry.tags) {
                    destination$iv$iv.add(new ProfileItem(right, "", tagName, entry.kind, "", entry.author));
                }
            }
        }

        return new TicketMessage(ticket, destination$iv$iv, false);
    }

    /**
     * The feed settings as the session keeps them; missing lists give empty ones.
     */
    public FeedSettings map(FeedSettingsResponse response) {
        FeedSettings settings = new FeedSettings();
        if (response.getStyles() != null) {
            settings.getStyles().addAll(response.getStyles());
        }
        if (response.getArtists() != null) {
            settings.getArtists().putAll(response.getArtists());
        }
        if (response.getLabels() != null) {
            settings.getLabels().putAll(response.getLabels());
        }
        if (response.getUsers() != null) {
            settings.getUsers().putAll(response.getUsers());
        }
        return settings;
    }

    /**
     * The feed settings' mapper, which needs neither contacts nor strings.
     */
    public ResponseMapper() {
        this(null, null);
    }

    public ResponseMapper(ContactRepository contactRepository, StringResolver resources) {
        this.contactRepository = contactRepository;
        this.resources = resources;
    }
}
